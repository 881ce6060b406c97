package com.ym.sdk;

public final class R {

	public static final class color {
		public static final int colorAccent = 0x7f080000;

		public static final int colorPrimary = 0x7f080001;

		public static final int colorPrimaryDark = 0x7f080002;
	}

	public static final class string {

		public static final int APP_PROXY_NAME = 0x7f090000;

		public static final int PAY_PLUGINS = 0x7f090001;

		public static final int SDK_EXIT = 0x7f090002;

		public static final int SDK_EXITWITHJIDI = 0x7f090003;

		public static final int USER_PLUGINS = 0x7f090004;

		public static final int app_name = 0x7f090005;
	}
}
