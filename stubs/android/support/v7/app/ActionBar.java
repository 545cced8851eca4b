// Stand-in for the support library's ActionBar: a(CharSequence) is setTitle on the platform bar.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar platform;

    ActionBar(android.app.ActionBar platform) {
        this.platform = platform;
    }

    /** setTitle. */
    public void a(CharSequence title) {
        platform.setTitle(title);
    }
}
