package sctx.sdk.map.didi.com.driverenv;

public final class R {

    private R() {
    }

    public static final class string {

        public static final int app_name = 0x7f0f0076;

        private string() {
        }
    }

}
