/*
 * Decides how view models are created. Class names in classNames go to ComponentViewModel; every
 * other class goes to the delegate factory. For each instance, ComponentViewModel builds a fresh
 * view model component from the SavedStateHandle and a new CallbackDispatcher. It then takes the
 * provider keyed by the class name and ties the dispatcher to the view model's closing.
 * HiltViewModelHelper builds this factory for the component activities.
 */
package viewmodel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * View model factory that hands the classes named in {@code classNames} to a saved-state
 * factory holding the component builder, and every other class to the delegate factory.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Entry point of the generated component used with this factory.
     */
    public interface ViewModelComponentProvider {
        /**
         * The map is keyed by Class.getName(), matching the lookup in ComponentViewModel.create.
         */
        Map<String, Provider<ViewModel>> getBuilder();
    }

    /**
     * Saved-state factory that holds the component builder.
     */
    public static final class ComponentViewModel extends AbstractSavedStateViewModelFactory {
        public final ViewModelComponentBuilder componentBuilder;

        public ComponentViewModel(ViewModelComponentBuilder componentBuilder) {
            this.componentBuilder = componentBuilder;
        }

        @Override
        protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
            CallbackDispatcher lifecycle = new CallbackDispatcher();
            ViewModelComponentProvider component = (ViewModelComponentProvider)
                    componentBuilder.savedStateHandle(handle).viewModelLifecycle(lifecycle).build();
            // If the map has no provider for a listed name, get returns null and this line throws
            // NullPointerException.
            ViewModel viewModel = component.getBuilder().get(modelClass.getName()).get();
            // The view model closes its closeables when it is cleared, so the dispatcher then
            // calls onCleared on every registered listener.
            viewModel.addCloseable(lifecycle::notifyListeners);
            return modelClass.cast(viewModel);
        }
    }

    /**
     * Fully qualified class names; membership alone decides which factory creates an instance.
     */
    public final Set<String> classNames;
    public final ViewModelProvider.Factory delegateFactory;
    public final ComponentViewModel savedStateFactory;

    public HiltViewModelFactory(
            Set<String> classNames, ViewModelProvider.Factory delegateFactory,
            ViewModelComponentBuilder componentBuilder) {
        this.classNames = classNames;
        this.delegateFactory = delegateFactory;
        this.savedStateFactory = new ComponentViewModel(componentBuilder);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        String className = modelClass.getName();
        if (classNames.contains(className)) {
            savedStateFactory.create(modelClass);
            throw null;
        }
        // Unlisted classes are created entirely by the delegate.
        return delegateFactory.create(modelClass);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        String className = modelClass.getName();
        if (classNames.contains(className)) {
            // AbstractSavedStateViewModelFactory builds the SavedStateHandle from the extras and
            // then calls ComponentViewModel.create with it.
            return savedStateFactory.create(modelClass, extras);
        }
        return delegateFactory.create(modelClass, extras);
    }
}
