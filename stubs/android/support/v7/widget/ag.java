// Stand-in for the support library's DefaultItemAnimator under its obfuscated name `ag`: the
// RecyclerView stand-in does not animate.
package android.support.v7.widget;

public class ag extends RecyclerView.ItemAnimator {
}
