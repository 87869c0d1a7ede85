/*
 * RecyclerView's ViewHolder under the short name the app's compiled Java extends it by.
 */
package androidx.recyclerview.widget;

import android.view.View;

public abstract class D0 extends RecyclerView.ViewHolder {
    public D0(View itemView) {
        super(itemView);
    }
}
