/*
 * Reads the view class's @CreatePresenter at runtime, which its RUNTIME retention allows, and
 * builds that presenter through its no-argument constructor. A class without the annotation yields
 * null; reflection failures become a RuntimeException naming the presenter class.
 */
package business.com.lib_mvp.factory;

import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.BaseMvpView;

/**
 * Creates the presenter named by a view class's @CreatePresenter.
 */
public class PresenterMvpFactory {

    @SuppressWarnings("unchecked")
    public static <V extends BaseMvpView, P extends BaseMvpPresenter<V>> P createMvpPresenter(Class<?> viewClass) {
        CreatePresenter annotation = viewClass.getAnnotation(CreatePresenter.class);
        if (annotation == null) {
            return null;
        }
        try {
            return (P) annotation.value().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Presenter creation failed: " + annotation.value().getName(), e);
        }
    }
}
