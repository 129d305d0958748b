/*
 * Sets up a React host under Robolectric. show builds an activity, a ReactApplicationContext whose
 * emitter prints and records each event, then the registered manager's list view, and feeds it
 * data. The other helpers build sample rows, flatten a row's texts and find a row's image;
 * WorkoutBuilderTest reuses them through static imports.
 */
package com.alremex.workoutBuilder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ThemedReactContext;
import com.alremex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The host; JS is an emitter that prints and keeps each event. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutBuilderExample {
  /**
   * Static and shared by all tests; show clears it, so a test sees only the events after its own
   * show.
   */
  static final List<Map<String, Object>> events = new ArrayList<>();
  static WorkoutBuilderManager manager;
  static RecyclerView list;

  static void show(ReadableArray data) {
    events.clear();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Each event is kept as a one-entry map from its name to its payload as plain collections, so
    // tests can compare it with equals.
    ReactApplicationContext context = new ReactApplicationContext(activity.getApplication(), (tag, name, event) -> {
      System.out.println(name + " " + event);
      events.add(Map.of(name, event.toHashMap()));
    });
    manager = (WorkoutBuilderManager) new WorkoutBuilderPackage().createViewManagers(context).get(0);
    // Tag 1 becomes the list's id, which click events carry as their target.
    list = manager.createView(1, new ThemedReactContext(context, activity));
    activity.setContentView(list);
    manager.setData(list, data);
    // Runs the main-looper work that the data change posted, such as layout, before the caller
    // looks at rows.
    idle();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static JavaOnlyMap source(String uri) {
    return JavaOnlyMap.of("src", JavaOnlyArray.of(JavaOnlyMap.of("uri", uri)));
  }

  static JavaOnlyMap exercise(String id, String title) {
    return JavaOnlyMap.of("listTrackingId", id, "type", "exercise", "title", title, "exercise", JavaOnlyMap.of("name", title),
        "stateSource", source("unselected.png"), "imageSource", source(title + ".png"),
        "duration", JavaOnlyMap.of("text", "30 s", "type", "duration"), "rest", JavaOnlyMap.of("text", "10 s", "type", "rest"));
  }

  static JavaOnlyArray data() {
    // The rest row is an exercise with type rest, a hidden rest label and a disabled Skip target.
    JavaOnlyMap rest = exercise("2", "Rest");
    rest.putString("type", "rest");
    rest.putMap("rest", JavaOnlyMap.of("hidden", true));
    rest.putMap("target", JavaOnlyMap.of("text", "Skip", "disabled", true));
    return JavaOnlyArray.of(exercise("1", "Squat"), rest, JavaOnlyMap.of("listTrackingId", "3", "type", "superset",
        "stateSource", source("unselected.png"), "duration", JavaOnlyMap.of("text", "3 rounds", "type", "rounds"),
        "exercises", JavaOnlyArray.of(exercise("4", "Push-up"), exercise("5", "Lunge"))));
  }

  static String texts(View view) {
    // Depth-first, each TextView's text followed by a semicolon, so an empty TextView adds just
    // ";" as at the end of "Squat;30 s;10 s;;".
    String texts = view instanceof TextView ? ((TextView) view).getText() + ";" : "";
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts += texts(((ViewGroup) view).getChildAt(i));
    }
    return texts;
  }

  static View image(View row) {
    return ((ViewGroup) row.findViewById(R.id.imageContainer)).getChildAt(0);
  }

  @Test
  public void run() {
    show(data());
    for (int i = 0; i < list.getChildCount(); i++) {
      System.out.println("row " + i + ": " + texts(list.getChildAt(i)));
    }
    // Sends an onItemClick for row 0, which the emitter prints.
    image(list.getChildAt(0)).performClick();
  }
}
