/*
 * Sets MainActivity's three view fields by looking up their ids in a view tree, and clears them on
 * unbind.
 */
package com.lanrolio.infinitywars;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.plus.PlusOneButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, the activity's decor view is the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws, and the quoted field name appears in the
    // message.
    target.mPlusOneButton = Utils.findRequiredViewAsType(source, R.id.plus_one_button, "field 'mPlusOneButton'", PlusOneButton.class);
    target.mCrossPromotionLayout = Utils.findRequiredView(source, R.id.crossPromotionLayout, "field 'mCrossPromotionLayout'");
    target.mCrossPromotionGridView = Utils.findRequiredViewAsType(source, R.id.crossPromotionGridView, "field 'mCrossPromotionGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled before the fields, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlusOneButton = null;
    target.mCrossPromotionLayout = null;
    target.mCrossPromotionGridView = null;
  }
}
