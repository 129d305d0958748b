package com.alremex.workoutBuilder;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/** What a React Native app adds to its packages to load the TRWorkoutBuilder view. */
public class WorkoutBuilderPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // There are no native modules; the package only registers the view.
    return Collections.emptyList();
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // The only view manager here; the example host takes it as element 0.
    return Collections.singletonList(new WorkoutBuilderManager());
  }
}
