/*
 * Shows each AppDetailItem as a picture. getView makes a new ImageView on every call and has
 * Picasso fetch the item's image_url into it, so the picture appears once loading finishes.
 */
package com.lanrolio.infinitywars;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class CrossPromotionImageAdapter extends ArrayAdapter<AppDetailItem> {
  public CrossPromotionImageAdapter(Context context, List<AppDetailItem> items) {
    // Layout id 0 is passed because the overridden getView never inflates a layout.
    super(context, 0, items);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ImageView imageView = new ImageView(getContext());
    Picasso.with(getContext()).load(getItem(position).image_url).into(imageView);
    return imageView;
  }
}
