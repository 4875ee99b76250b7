/*
 * Builds AppComponent2 on the running App's component and an ActivityModule for a plain host
 * activity, then calls every method of ActivityComponent on a new instance of its first parameter
 * type. For each instance it walks the class and its app superclasses and records every @Inject
 * field still null. The single assertion expects that record to be empty.
 */
package app.di;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.valvidor.vocabbuilder.App;
import com.valvidor.vocabbuilder.injection.module.ActivityModule;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Every screen ActivityComponent names gets all its @Inject members from AppComponent2, built the
 * way BaseActivity builds it on the real App's component.
 */
@RunWith(RobolectricTestRunner.class)
public class AppComponent2Test {

    @Test
    public void everyScreenGetsItsInjectedMembers() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).get();
        ActivityComponent component = AppComponent2.builder().activityModule(new ActivityModule(host))
                .appComponent(app.getAppComponent()).build();
        List<String> unset = new ArrayList<>();
        for (Method inject : ActivityComponent.class.getMethods()) {
            // Each method is taken to have its target as its first parameter, and abstract types
            // are skipped because they cannot be instantiated.
            Class<?> screen = inject.getParameterTypes()[0];
            if (Modifier.isAbstract(screen.getModifiers())) {
                continue;
            }
            // Activities are built through Robolectric so they get a context; other types are
            // created with their declared no-argument constructor.
            Object target = Activity.class.isAssignableFrom(screen)
                    ? Robolectric.buildActivity(screen.asSubclass(Activity.class)).get()
                    : screen.getDeclaredConstructor().newInstance();
            inject.invoke(component, target);
            // The walk climbs superclasses while the name keeps the app's package prefix, so
            // inherited injected fields are checked and framework classes are not.
            for (Class<?> c = screen; c != null && c.getName().startsWith("com.valvidor"); c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.isAnnotationPresent(Inject.class)) {
                        f.setAccessible(true);
                        if (f.get(target) == null) {
                            // Entries have the form method(Screen).field, which names each gap in
                            // the failure message.
                            unset.add(inject.getName() + "(" + screen.getSimpleName() + ")." + f.getName());
                        }
                    }
                }
            }
        }
        assertEquals(new ArrayList<String>(), unset);
    }
}
