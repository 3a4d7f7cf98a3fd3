package com.galvono.weatherbase.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * This callback has the same behaviour as RefreshWeatherAction: invoking it starts a weather
 * update.
 */
public final class RetryWeatherAction extends Lambda implements Function0 {
   public final WeatherFragment fragment;

   public RetryWeatherAction(WeatherFragment fragment) {
      // The 0 passed to the superclass is the arity, which matches Function0.
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      this.fragment.startUpdateWeatherInfo();
      return Unit.INSTANCE;
   }
}
