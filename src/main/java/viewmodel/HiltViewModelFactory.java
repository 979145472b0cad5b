package viewmodel;

import androidx.lifecycle.w0_2;
import androidx.lifecycle.z0_2;

import com.google.common.collect.c0_2;

import java.util.Set;

/**
 * View model factory that hands the classes named in {@code classNames} to a saved-state
 * factory holding the component builder, and every other class to the delegate factory.
 */
public final class HiltViewModelFactory implements z0_2.b_2 {
    /**
     * Entry point of the generated component used with this factory.
     */
    public interface ViewModelComponentProvider {
        c0_2 getBuilder();
    }

    /**
     * Saved-state factory that holds the component builder.
     */
    public static final class ComponentViewModel extends androidx.lifecycle.a_2 {
        public final z8.a_2 componentBuilder;

        public ComponentViewModel(z8.a_2 componentBuilder) {
            this.componentBuilder = componentBuilder;
        }
    }

    public final Set<String> classNames;
    public final z0_2.b_2 delegateFactory;
    /**
     * One saved-state factory per instance, sharing the single component builder.
     */
    public final ComponentViewModel savedStateFactory;

    public HiltViewModelFactory(
            Set<String> classNames, z0_2.b_2 delegateFactory,
            z8.a_2 componentBuilder) {
        this.classNames = classNames;
        this.delegateFactory = delegateFactory;
        this.savedStateFactory = new ComponentViewModel(componentBuilder);
    }

    /**
     * A listed class cannot be built without extras: after the saved-state call this path always
     * throws NullPointerException.
     */
    @Override
    public final <T extends w0_2> T a(Class<T> modelClass) {
        String className = modelClass.getName();
        if (classNames.contains(className)) {
            savedStateFactory.a(modelClass);
            throw null;
        }
        return delegateFactory.a(modelClass);
    }

    /**
     * Routing compares getName(), so nested classes must be listed with their '$' binary names.
     */
    @Override
    public final w0_2 b(Class modelClass, e1.c_2 extras) {
        String className = modelClass.getName();
        if (classNames.contains(className)) {
            return savedStateFactory.b(modelClass, extras);
        }
        return delegateFactory.b(modelClass, extras);
    }
}
