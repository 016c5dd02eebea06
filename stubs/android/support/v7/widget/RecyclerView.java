/*
 * Stand-in for the support library's RecyclerView under its old name
 * (android.support.v7.widget.RecyclerView), with its adapter and view holder under their short
 * names (a_2, u): each call is handed on to androidx's RecyclerView.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class a_2 extends androidx.recyclerview.widget.RecyclerView.Adapter<u> {
        /** The number of items. */
        public abstract int a();

        /** A new holder. */
        public abstract u a(ViewGroup parent, int viewType);

        /** Shows the item at a position in a holder. */
        public abstract void a(u holder, int position);

        @Override
        public int getItemCount() {
            return a();
        }

        @Override
        public u onCreateViewHolder(ViewGroup parent, int viewType) {
            return a(parent, viewType);
        }

        @Override
        public void onBindViewHolder(u holder, int position) {
            a(holder, position);
        }
    }

    public abstract static class u extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public u(View itemView) {
            super(itemView);
        }

        /** The holder's position in the adapter. */
        public final int d() {
            return getAdapterPosition();
        }
    }
}
