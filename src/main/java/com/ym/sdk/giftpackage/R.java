package com.ym.sdk.giftpackage;

public final class R {

	public static final class attr {
		
		public static final int layout_aspectRatio = 0x7f010009;
		 
		public static final int layout_heightPercent = 0x7f010001;

		public static final int layout_marginBottomPercent = 0x7f010006;

		public static final int layout_marginEndPercent = 0x7f010008;

		public static final int layout_marginLeftPercent = 0x7f010003;

		public static final int layout_marginPercent = 0x7f010002;

		public static final int layout_marginRightPercent = 0x7f010005;

		public static final int layout_marginStartPercent = 0x7f010007;

		public static final int layout_marginTopPercent = 0x7f010004;

		public static final int layout_widthPercent = 0x7f010000;
	}

	public static final class drawable {
		
		public static final int breakfree_close = 0x7f020002;
		
		public static final int breakfree_pkg1 = 0x7f020003;
		
		public static final int breakfree_pkg2 = 0x7f020004;

		public static final int breakfree_pkg3 = 0x7f020005;
		
		public static final int feiyuhuangzi_close = 0x7f020009;
		
		public static final int feiyuhuangzi_pkg1 = 0x7f02000a;
		
		public static final int feiyuhuangzi_pkg2 = 0x7f02000b;

		public static final int feiyuhuangzi_pkg3 = 0x7f02000c;
		
		public static final int flowersecret_close = 0x7f02000d;
		
		public static final int flowersecret_pkg1 = 0x7f02000e;
		
		public static final int flowersecret_pkg2 = 0x7f02000f;

		public static final int flowersecret_pkg3 = 0x7f020010;
		
		public static final int magicprincess_close = 0x7f020013;

		public static final int magicprincess_pkg1 = 0x7f020014;
	}

	public static final class id {
		
		public static final int gift_package = 0x7f0b000d;
		
		public static final int id_test = 0x7f0b0012;

		public static final int landscape_close_btn = 0x7f0b000f;

		public static final int magicprincess_close_btn = 0x7f0b0010;

		public static final int portrait_close_btn = 0x7f0b000e;
		
		public static final int rootview = 0x7f0b0011;
	}

	public static final class layout {
		
		public static final int pkg_layout = 0x7f040005;
		
		public static final int rootviewlayout = 0x7f040006;
	}

	public static final class string {

		public static final int app_name = 0x7f090005;
	}

	public static final class styleable {
		
		public static final int[] PercentLayout_Layout = { 
				0x7f010000,
				0x7f010001, 
				0x7f010002, 
				0x7f010003, 
				0x7f010004, 
				0x7f010005,
				0x7f010006, 
				0x7f010007, 
				0x7f010008, 
				0x7f010009 };
		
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
