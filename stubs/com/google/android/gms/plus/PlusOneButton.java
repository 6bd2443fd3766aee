package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for Play services' +1 button, a sign-in service: a view that keeps its URL. */
public class PlusOneButton extends View {
  public String url;

  public PlusOneButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void initialize(String url, int requestCode) {
    this.url = url;
  }
}
