package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for Play services' +1 button (sign-in): a button that keeps its URL. */
public class PlusOneButton extends Button {
  public String url;

  public PlusOneButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setText("+1");
  }

  /**
   * requestCode is ignored here; Play services uses it for the sign-in result.
   */
  public void initialize(String url, int requestCode) {
    this.url = url;
  }
}
