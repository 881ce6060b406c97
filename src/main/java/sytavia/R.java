package sytavia;

public final class R
{
  public static final class color
  {
    public static final int colorAccent = 2131230720;
    public static final int colorPrimary = 2131230721;
    public static final int colorPrimaryDark = 2131230722;
  }

  public static final class id
  {
    public static final int zhifu = 2131427328;
  }

  public static final class layout
  {
    public static final int activity_main = 2130968576;
  }

  public static final class string
  {
    public static final int APP_PROXY_NAME = 2131296256;
    public static final int PAY_PLUGINS = 2131296257;
    public static final int SDK_EXIT = 2131296258;
    public static final int SDK_EXITWITHJIDI = 2131296259;
    public static final int USER_PLUGINS = 2131296260;
    public static final int app_name = 2131296261;
  }

  public static final class style
  {
    public static final int AppBaseTheme = 2131361792;
    public static final int AppTheme = 2131361793;
  }
}
