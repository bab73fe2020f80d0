/*
 * Describes the fragment methods this code calls, so callers can start activities, request
 * permissions and handle arguments through this interface rather than a concrete fragment class.
 * Request codes are limited to the range 1 through 65535.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.activity.nav.ActivityStarter;

public interface FragmentWrapper extends ActivityStarter {
    /**
     * Annotated as nullable, so callers must check the result before using it.
     */
    @Nullable
    Activity getActivity();

    @Nullable
    Bundle getArguments();

    boolean isAdded();

    boolean isRemoving();

    void requestPermissions(@NonNull String[] permissions, @IntRange(from = 1L, to = 65535L) int requestCode);

    void setArguments(@NonNull Bundle b);

    void setRetainInstance(boolean isRetained);

    @Override
    void startActivity(@NonNull Intent intent);

    @Override
    void startActivityForResult(@NonNull Intent intent, @IntRange(from = 1L, to = 65535L) int requestCode);
}
