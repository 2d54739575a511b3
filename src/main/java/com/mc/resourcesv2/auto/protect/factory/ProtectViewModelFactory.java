/*
 * Builds the view models of the protection screens through one process-wide factory. getInstance
 * creates the factory lazily, wiring in a ProtectRepository obtained from
 * ProtectRepository.getInstance over the ProtectRemoteDataSource singleton. create hands that same
 * repository to each view model it builds. Screens pass the factory to a ViewModelProvider, which
 * calls create only when its owner does not yet hold an instance of the requested class.
 */
package com.mc.resourcesv2.auto.protect.factory;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mc.resourcesv2.auto.protect.data.ProtectRepository;
import com.mc.resourcesv2.auto.protect.data.remote.ProtectRemoteDataSource;
import com.mc.resourcesv2.auto.protect.olympics.work.dispatch.DispatchWorkOrderViewModel;
import com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list.DispatchWorkOrderListViewModel;

public class ProtectViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Volatile so that a thread seeing a non-null INSTANCE outside the lock also sees a fully
     * constructed factory. destroyInstance resets it to null, so the next getInstance builds a new
     * factory.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ProtectViewModelFactory INSTANCE;

    private final ProtectRepository mRepository;

    public static ProtectViewModelFactory getInstance() {

        // Checked once without the lock as the fast path and again inside it, so two threads that
        // race past the first check still create only one factory.
        if (INSTANCE == null) {
            synchronized (ProtectViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ProtectViewModelFactory(
                        provideRepository()
                    );
                }
            }
        }
        return INSTANCE;
    }

    private static ProtectRepository provideRepository() {

        return ProtectRepository.getInstance(
                ProtectRemoteDataSource.getInstance()
        );
    }

    public ProtectRepository getRepository() {
        return mRepository;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    private ProtectViewModelFactory(ProtectRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the named class or one of its supertypes, so
        // a request for ViewModel itself gets the list view model from this first branch. Any
        // class that fits neither branch throws.
        if (modelClass.isAssignableFrom(DispatchWorkOrderListViewModel.class)) {
            //noinspection unchecked
            return (T) new DispatchWorkOrderListViewModel(mRepository);
        } else if (modelClass.isAssignableFrom(DispatchWorkOrderViewModel.class)) {
            //noinspection unchecked
            return (T) new DispatchWorkOrderViewModel(mRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
