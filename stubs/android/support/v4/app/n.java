// Stand-in for the support library's FragmentManager under its obfuscated name `n`: all code is in
// FragmentManager.
package android.support.v4.app;

public class n extends FragmentManager {
    n(android.app.FragmentManager platform) {
        super(platform);
    }
}
