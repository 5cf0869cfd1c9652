/*
 * Binds a list of products to rows of a list view and fills two text views by resource id. The
 * click handler passes the row view, not the product, so the listener reads the product back from
 * the view's tag.
 */
package com.evvelor.lib.jalrelia.iabitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvelor.lib.jalrelia.R;

import java.util.List;

/**
 * Rows of products, each with its title and price. Tapping a row hands the row view, tagged with
 * its product, to the buy listener.
 */
public class ProductAdapter extends ArrayAdapter<Product> {

    private final int resource;
    private final onBuyClicked listener;

    /**
     * resource is the row layout that is inflated for each new row. listener may be null, and then
     * taps do nothing.
     */
    public ProductAdapter(Context context, int resource, List<Product> products, onBuyClicked listener) {
        super(context, resource, products);
        this.resource = resource;
        this.listener = listener;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled convertView is reused as it is, so everything set below, including the tag
        // and click listener, is set again on each call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        Product product = getItem(position);
        // Either text view may be missing from the layout, and a missing one is skipped.
        TextView title = view.findViewById(R.id.iab_product_tile);
        TextView price = view.findViewById(R.id.iab_product_price);
        if (product != null) {
            if (title != null) {
                title.setText(product.getTitle());
            }
            if (price != null) {
                price.setText(product.getPrice());
            }
        }
        // The tag is set even when product is null, so a reused row never keeps the tag of an
        // earlier product.
        view.setTag(product);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.buyClicked(v);
            }
        });
        return view;
    }

    public interface onBuyClicked {
        void buyClicked(View pos);
    }
}
