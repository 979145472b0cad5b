package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.z0_2;

import b6.d0_2;

import com.google.common.collect.q_2;

import app.di.DaggerAppComponent;

import java.util.Objects;
import java.util.Set;

/**
 * Builds the view model factory of an activity from its entry point.
 */
public final class HiltViewModelHelper {

    /**
     * Entry point that exposes the view model dependencies.
     */
    public interface ViewModelEntryPoint {
        ViewModelDependencies getDependencies();
    }

    /**
     * Holds the view model class names and the component builder.
     */
    public static final class ViewModelDependencies {
        public final Set<String> viewModelClassNames;
        public final z8.a_2 componentBuilder;

        /**
         * The names and the builder are stored as given, with no copy and no null check.
         */
        public ViewModelDependencies(
                q_2 viewModelClassNames, DaggerAppComponent.ViewModelComponentBuilder componentBuilder) {
            this.viewModelClassNames = viewModelClassNames;
            this.componentBuilder = componentBuilder;
        }
    }

    /**
     * The cast fails unless the activity's component exposes ViewModelEntryPoint. Null
     * dependencies or a null delegate throw before any factory is built. Classes not in the name
     * set go to the delegate.
     */
    public static HiltViewModelFactory createViewModelFactory(
            ComponentActivity activity, z0_2.b_2 delegate) {
        ViewModelEntryPoint entryPoint =
                (ViewModelEntryPoint) d0_2.b(ViewModelEntryPoint.class, activity);
        ViewModelDependencies dependencies = entryPoint.getDependencies();
        Objects.requireNonNull(dependencies);
        Objects.requireNonNull(delegate);
        return new HiltViewModelFactory(
                dependencies.viewModelClassNames,
                delegate,
                dependencies.componentBuilder);
    }
}
