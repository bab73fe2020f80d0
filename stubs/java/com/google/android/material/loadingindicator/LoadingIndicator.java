// Stand-in for Material's LoadingIndicator (material 1.13+), newer than the material 1.6.0 the project builds with.
package com.google.android.material.loadingindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** An indeterminate busy indicator, drawn here as an indeterminate ProgressBar. */
public class LoadingIndicator extends ProgressBar {

  public LoadingIndicator(@NonNull Context context) {
    this(context, null);
  }

  public LoadingIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setIndeterminate(true);
  }

  public LoadingIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setIndeterminate(true);
  }
}
