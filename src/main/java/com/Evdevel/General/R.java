package com.Evdevel.General;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int FieldBackgroundColor=0x7f040003;
        public static final int TextButtonColor=0x7f040004;
        public static final int TextDetailColor=0x7f040001;
        public static final int TextLabelColor=0x7f040000;
        public static final int TextTitleColor=0x7f040002;
    }
    public static final class dimen {
        public static final int TextDetailSize=0x7f050002;
        public static final int TextLabelSize=0x7f050000;
        public static final int TextTitleSize=0x7f050001;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int loadicon=0x7f020002;
    }
    public static final class id {
        public static final int RelativeLayout01=0x7f07000a;
        public static final int layout_load=0x7f070005;
        public static final int linear_layout_root=0x7f070001;
        public static final int linear_layout_root2=0x7f070007;
        public static final int loadingicon=0x7f070006;
        public static final int oneBoxEditText1=0x7f070004;
        public static final int oneBoxTextView1=0x7f070003;
        public static final int pixoloadscreen=0x7f070000;
        public static final int relativeLayout1=0x7f070002;
        public static final int twoBoxEditText1=0x7f070009;
        public static final int twoBoxEditText2=0x7f07000c;
        public static final int twoBoxTextView1=0x7f070008;
        public static final int twoBoxTextView2=0x7f07000b;
    }
    public static final class integer {
        public static final int TextTypeface=0x7f060000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int one_box_popup=0x7f030001;
        public static final int pixoloadscreen=0x7f030002;
        public static final int two_box_popup=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f090000;
    }
    public static final class array {
        public static final int cancel=0x7f08000d;
        public static final int charactersnotallowed=0x7f080015;
        public static final int deletemode=0x7f080030;
        public static final int deletingselecteditem=0x7f080031;
        public static final int done=0x7f08002a;
        public static final int emailcolon=0x7f080012;
        public static final int entermessagehere=0x7f080023;
        public static final int entertitlehere=0x7f080022;
        public static final int error=0x7f08000b;
        public static final int events=0x7f08002f;
        public static final int genericerror=0x7f080006;
        public static final int guestuservip=0x7f080036;
        public static final int joinmailinglist=0x7f08002c;
        public static final int linkupload=0x7f080021;
        public static final int loading=0x7f080000;
        public static final int loggingin=0x7f080001;
        public static final int login=0x7f080003;
        public static final int lostconnectionwhilepurchasing=0x7f080035;
        public static final int messageupload=0x7f080020;
        public static final int music=0x7f080018;
        public static final int mustbeuser=0x7f080013;
        public static final int nodata=0x7f08001e;
        public static final int nolinks=0x7f08001d;
        public static final int nolinktyped=0x7f080026;
        public static final int nomessages=0x7f080014;
        public static final int nomessagetyped=0x7f080025;
        public static final int noresults=0x7f080016;
        public static final int notanemail=0x7f080007;
        public static final int notconnected=0x7f080008;
        public static final int novideos=0x7f08001c;
        public static final int novideoselected=0x7f080024;
        public static final int password=0x7f080005;
        public static final int passwordcolon=0x7f080010;
        public static final int passworddonotmatch=0x7f080009;
        public static final int purchasevippass=0x7f080034;
        public static final int quit=0x7f08000c;
        public static final int registering=0x7f080002;
        public static final int retypepasswordcolon=0x7f080011;
        public static final int savingimage=0x7f08002d;
        public static final int savingvideo=0x7f08002e;
        public static final int store=0x7f080017;
        public static final int surequit=0x7f08000e;
        public static final int uploadinglinkdata=0x7f080029;
        public static final int uploadingmessagedata=0x7f080028;
        public static final int uploadingvideodata=0x7f080027;
        public static final int uploadprocessfailed=0x7f08002b;
        public static final int username=0x7f080004;
        public static final int usernamecolon=0x7f08000f;
        public static final int usernameorpasswordmissing=0x7f08000a;
        public static final int videoupload=0x7f08001f;
        public static final int vipdescription=0x7f080033;
        public static final int vippurchasemessage=0x7f080032;
        public static final int viptitleblog=0x7f08001a;
        public static final int viptitlelinks=0x7f08001b;
        public static final int viptitlevideos=0x7f080019;
    }
}
