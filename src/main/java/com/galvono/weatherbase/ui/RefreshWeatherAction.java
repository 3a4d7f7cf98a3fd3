package com.galvono.weatherbase.ui;

import lambdas.LambdaBase;

import functions.NoArgFunction;

import core.EmptyResult;

/**
 * This is a no-argument callback that restarts the weather update on the fragment it was created
 * with.
 */
public final class RefreshWeatherAction extends LambdaBase implements NoArgFunction {
   public final WeatherFragment fragment;

   public RefreshWeatherAction(WeatherFragment fragment) {
      // The 0 passed to the superclass is the arity of this callback.
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      this.fragment.startUpdateWeatherInfo();
      return EmptyResult.INSTANCE;
   }
}
