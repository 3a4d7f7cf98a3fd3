package com.galvono.weatherbase.ui;

import android.app.AlertDialog;
import android.content.Context;

import app.location.ui.PlayStoreClickListener;

import functions.TwoArgFunction;

import java.util.Objects;

import core.EmptyResult;

import coroutines.SuspendMetadata;
import coroutines.SuspendBlock;

import results.ResultChecks;

import suspension.Resumable;

import upgrade.UpdateCheck;

/**
 * This is the state machine for a suspend block that shows the new-version dialog; it has no
 * suspension points.
 */
@SuspendMetadata(
   c = "com.galvono.weatherbase.ui.WeatherFragment$onStart$1$1",
   f = "WeatherFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UpdateDialogSuspend extends SuspendBlock implements TwoArgFunction {
   public final Context context;
   public final UpdateCheck.VersionInfo versionInfo;
   public final WeatherFragment fragment;

   public UpdateDialogSuspend(WeatherFragment fragment, Context context, UpdateCheck.VersionInfo versionInfo, Resumable<? super UpdateDialogSuspend> completion) {
      // The 2 passed to the superclass is the arity of the block: a scope plus a continuation.
      super(2, (Resumable) completion);
      this.fragment = fragment;
      this.context = context;
      this.versionInfo = versionInfo;
   }

   @Override
   public final Resumable<EmptyResult> create(Object value, Resumable<?> completion) {
      // Each call builds a fresh instance with the same captured fragment, context and version
      // info, so a single instance is never reused across runs.
      return (Resumable<EmptyResult>) (Resumable) (new UpdateDialogSuspend(this.fragment, this.context, this.versionInfo, (Resumable) completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UpdateDialogSuspend)this.create(scope, (Resumable) completion)).invokeSuspend(EmptyResult.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before any UI work starts.
      ResultChecks.throwOnFailure(result);
      WeatherFragment fragment = this.fragment;
      Context context = this.context;
      UpdateCheck.VersionInfo versionInfo = this.versionInfo;
      Objects.requireNonNull(fragment);
      // The dialog needs the fragment's context and the confirm/cancel style.
      AlertDialog.Builder builder = new AlertDialog.Builder(fragment.b0(), com.galvono.weather.R.style.Dialog_ConfirmCancel);
      builder.setTitle(fragment.A(com.galvono.weather.R.string.new_version_dialog_title));
      Objects.requireNonNull(versionInfo);
      // No message is set, so the dialog shows only its title. versionInfo is only checked for
      // non-null.
      builder.setMessage(null);
      // The "confirm" label goes on the negative button, which opens the store through
      // PlayStoreClickListener. The "cancel" label goes on the positive button, which only
      // dismisses the dialog.
      builder.setNegativeButton(fragment.A(com.galvono.weather.R.string.new_version_dialog_confirm), new PlayStoreClickListener(context));
      builder.setPositiveButton(fragment.A(com.galvono.weather.R.string.new_version_dialog_cancel), null);
      builder.show();
      return EmptyResult.INSTANCE;
   }
}
