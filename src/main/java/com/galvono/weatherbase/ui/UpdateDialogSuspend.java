/*
 * Coroutine body that shows a new-version dialog over the fragment. One button passes the context
 * to PlayStoreClickListener, and the other has no listener, so it only closes the dialog. create
 * copies the captured fragment, context and version info into a fresh instance bound to the given
 * continuation. invoke runs that copy's invokeSuspend at once; the body has no suspension point,
 * so it finishes in one step and returns Unit.
 */
package com.galvono.weatherbase.ui;

import android.app.AlertDialog;
import android.content.Context;

import app.location.ui.PlayStoreClickListener;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import version.VersionCheckConfig;

@DebugMetadata(
   c = "com.galvono.weatherbase.ui.WeatherFragment$onStart$1$1",
   f = "WeatherFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UpdateDialogSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;
   public final VersionCheckConfig.VersionInfo versionInfo;
   public final WeatherFragment fragment;

   public UpdateDialogSuspend(WeatherFragment fragment, Context context, VersionCheckConfig.VersionInfo versionInfo, Continuation<? super UpdateDialogSuspend> completion) {
      // Arity 2 matches Function2, which takes the scope and the continuation.
      super(2, (Continuation) completion);
      this.fragment = fragment;
      this.context = context;
      this.versionInfo = versionInfo;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The value argument is ignored; only the captured fields and the new completion are carried
      // over.
      return (Continuation<Unit>) (Continuation) (new UpdateDialogSuspend(this.fragment, this.context, this.versionInfo, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UpdateDialogSuspend)(Continuation)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here, so no dialog is built after a failure.
      ResultKt.throwOnFailure(result);
      WeatherFragment fragment = this.fragment;
      Objects.requireNonNull(fragment);
      // requireContext throws IllegalStateException when the fragment is not attached.
      AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext(), com.galvono.weather.R.style.Dialog_ConfirmCancel);
      builder.setTitle(fragment.getString(com.galvono.weather.R.string.new_version_dialog_title));
      // Throws NullPointerException before the dialog is shown if versionInfo is null.
      Objects.requireNonNull(this.versionInfo);
      builder.setMessage(null);
      builder.setNegativeButton(fragment.getString(com.galvono.weather.R.string.new_version_dialog_confirm), new PlayStoreClickListener(this.context));
      builder.setPositiveButton(fragment.getString(com.galvono.weather.R.string.new_version_dialog_cancel), null);
      builder.show();
      return Unit.INSTANCE;
   }
}
