/*
 * Builds the view model factory for an activity. It reads ViewModelDependencies through
 * ViewModelEntryPoint from the activity's generated component, then pairs the class names and
 * component builder with the given delegate. Both component activities call this from
 * getDefaultViewModelProviderFactory, passing the superclass factory as the delegate.
 */
package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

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
        /**
         * The names must match Class.getName(), because HiltViewModelFactory compares against
         * that.
         */
        public final Set<String> viewModelClassNames;
        public final ViewModelComponentBuilder componentBuilder;

        public ViewModelDependencies(
                Set<String> viewModelClassNames, DaggerAppComponent.ViewModelComponentBuilder componentBuilder) {
            this.viewModelClassNames = viewModelClassNames;
            this.componentBuilder = componentBuilder;
        }
    }

    public static HiltViewModelFactory createViewModelFactory(
            ComponentActivity activity, ViewModelProvider.Factory delegate) {
        ViewModelEntryPoint entryPoint =
                (ViewModelEntryPoint) EntryPoints.get(activity, ViewModelEntryPoint.class);
        ViewModelDependencies dependencies = entryPoint.getDependencies();
        // A null dependencies object or delegate fails here, instead of on the first view model
        // request.
        Objects.requireNonNull(dependencies);
        Objects.requireNonNull(delegate);
        return new HiltViewModelFactory(
                dependencies.viewModelClassNames,
                delegate,
                dependencies.componentBuilder);
    }
}
