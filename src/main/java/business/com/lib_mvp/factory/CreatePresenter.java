package business.com.lib_mvp.factory;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the presenter class a view (activity or fragment) gets from getMvpPresenter().
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenter {
    /**
     * Kept at runtime because PresenterMvpFactory reads it by reflection. The class needs an
     * accessible no-argument constructor.
     */
    Class<? extends BaseMvpPresenter> value();
}
