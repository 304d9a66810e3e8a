/*
 * Declares the live module's button, its hint and title texts and its YouTube player view, plus
 * the entity and click listener that a generated subclass binds. The entity can be read back
 * through getEntity, while setEntity and setClickListener are left abstract.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixlalor.store.base.component.live.LiveEntity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class LiveModuleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView hintView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final YouTubePlayerView playerView;

  /**
   * Holds the entity that getEntity returns.
   */
  protected LiveEntity mEntity;

  protected View.OnClickListener mClickListener;

  protected LiveModuleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, AppCompatTextView hintView, AppCompatTextView titleView,
      YouTubePlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.hintView = hintView;
    this.titleView = titleView;
    this.playerView = playerView;
  }

  public abstract void setEntity(@Nullable LiveEntity entity);

  @Nullable
  public LiveEntity getEntity() {
    return mEntity;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
