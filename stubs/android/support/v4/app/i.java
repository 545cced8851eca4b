// Stand-in for the support library's Fragment under its obfuscated name `i`: all code is in Fragment.
package android.support.v4.app;

public class i extends Fragment {
}
