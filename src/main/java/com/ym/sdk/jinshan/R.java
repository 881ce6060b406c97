package com.ym.sdk.jinshan;

public final class R {
    public final static class attr {
        public final static int layout_aspectRatio = 0x7f010009;
        public final static int layout_heightPercent = 0x7f010001;
        public final static int layout_marginBottomPercent = 0x7f010006;
        public final static int layout_marginEndPercent = 0x7f010008;
        public final static int layout_marginLeftPercent = 0x7f010003;
        public final static int layout_marginPercent = 0x7f010002;
        public final static int layout_marginRightPercent = 0x7f010005;
        public final static int layout_marginStartPercent = 0x7f010007;
        public final static int layout_marginTopPercent = 0x7f010004;
        public final static int layout_widthPercent = 0x7f010000;
    }
    public final static class color {
        public final static int colorAccent = 0x7f080000;
        public final static int colorPrimary = 0x7f080001;
        public final static int colorPrimaryDark = 0x7f080002;
    }
    public final static class dimen {
        public final static int activity_horizontal_margin = 0x7f070000;
        public final static int activity_vertical_margin = 0x7f070001;
    }
    public final static class drawable {
        public final static int breakfree_close = 0x7f020002;
        public final static int breakfree_pkg1 = 0x7f020003;
        public final static int breakfree_pkg2 = 0x7f020004;
        public final static int breakfree_pkg3 = 0x7f020005;
        public final static int com_yy_iap_background_transparent = 0x7f020007;
        public final static int feiyuhuangzi_close = 0x7f020009;
        public final static int feiyuhuangzi_pkg1 = 0x7f02000a;
        public final static int feiyuhuangzi_pkg2 = 0x7f02000b;
        public final static int feiyuhuangzi_pkg3 = 0x7f02000c;
        public final static int flowersecret_close = 0x7f02000d;
        public final static int flowersecret_pkg1 = 0x7f02000e;
        public final static int flowersecret_pkg2 = 0x7f02000f;
        public final static int flowersecret_pkg3 = 0x7f020010;
        public final static int ic_launcher = 0x7f020011;
        public final static int magicprincess_close = 0x7f020013;
        public final static int magicprincess_pkg1 = 0x7f020014;
    }
    public final static class id {
        public final static int com_yy_button_accept = 0x7f0b0008;
        public final static int com_yy_button_cancel = 0x7f0b0007;
        public final static int com_yy_contentDialog = 0x7f0b0002;
        public final static int com_yy_dialog_rootView = 0x7f0b0001;
        public final static int com_yy_message = 0x7f0b0006;
        public final static int com_yy_message_scrollView = 0x7f0b0005;
        public final static int com_yy_price = 0x7f0b0004;
        public final static int com_yy_shape_bacground = 0x7f0b0016;
        public final static int com_yy_title = 0x7f0b0003;
        public final static int gift_package = 0x7f0b000d;
        public final static int id_test = 0x7f0b0012;
        public final static int landscape_close_btn = 0x7f0b000f;
        public final static int magicprincess_close_btn = 0x7f0b0010;
        public final static int portrait_close_btn = 0x7f0b000e;
        public final static int rootview = 0x7f0b0011;
    }
    public final static class layout {
        public final static int com_iap_ip_progressdialog = 0x7f040001;
        public final static int com_yy_iap_view = 0x7f040002;
        public final static int pkg_layout = 0x7f040005;
        public final static int rootviewlayout = 0x7f040006;
    }
    public final static class mipmap {
        public final static int ic_launcher = 0x7f030000;
        public final static int ic_launcher_round = 0x7f030001;
    }
    public final static class string {
        public final static int APP_PROXY_NAME = 0x7f090000;
        public final static int PAY_PLUGINS = 0x7f090001;
        public final static int SDK_EXIT = 0x7f090002;
        public final static int SDK_EXITWITHJIDI = 0x7f090003;
        public final static int USER_PLUGINS = 0x7f090004;
        public final static int app_name;

        static {
            app_name = 0x7f090005;
        }
    }
    public final static class anim {
        public final static int com_yy_dialog_main_hide_amination = 0x7f050000;
        public final static int com_yy_dialog_main_show_amination = 0x7f050001;
        public final static int com_yy_dialog_root_hide_amin = 0x7f050002;
        public final static int com_yy_dialog_root_show_amin = 0x7f050003;
    }
    public static final class styleable {
        public static final int[] PercentLayout_Layout = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009
        };
        public static final int PercentLayout_Layout_layout_aspectRatio = 9;
        public static final int PercentLayout_Layout_layout_heightPercent = 1;
        public static final int PercentLayout_Layout_layout_marginBottomPercent = 6;
        public static final int PercentLayout_Layout_layout_marginEndPercent = 8;
        public static final int PercentLayout_Layout_layout_marginLeftPercent = 3;
        public static final int PercentLayout_Layout_layout_marginPercent = 2;
        public static final int PercentLayout_Layout_layout_marginRightPercent = 5;
        public static final int PercentLayout_Layout_layout_marginStartPercent = 7;
        public static final int PercentLayout_Layout_layout_marginTopPercent = 4;
        public static final int PercentLayout_Layout_layout_widthPercent = 0;
    }
}
