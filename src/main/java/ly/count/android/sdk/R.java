package ly.count.android.sdk;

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
    public static final int ratingBar = 2131427348;
  }

  public static final class layout
  {
    public static final int star_rating_layout = 2130968584;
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
}
