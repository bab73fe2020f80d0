/*
 * Adapts an AppCompatDelegate to the LayoutInflater.Factory interface, so every view the inflater
 * requests by tag name is built by the delegate's createView.
 */
package app.appcompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

public final class AppCompatViewFactory implements LayoutInflater.Factory {
    public final AppCompatDelegate delegate;

    public AppCompatViewFactory(AppCompatDelegate appCompatDelegate) {
        this.delegate = appCompatDelegate;
    }

    @Override // android.view.LayoutInflater.Factory
    public View onCreateView(String str, Context context, AttributeSet attributeSet) {
        // This Factory callback receives no parent view, so null is passed in the parent slot.
        return this.delegate.createView(null, str, context, attributeSet);
    }
}
