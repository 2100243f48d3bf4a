// Stands in for ButterKnife's runtime (7.x and 8.x), written from the app's callers: binds a target
// through its checked-in X_ViewBinding (8.x) or X$$ViewBinder (7.x), walking up its superclasses.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.WeakHashMap;

import butterknife.internal.Utils;

public final class ButterKnife {
    private static final Map<Object, Unbinder> BOUND = new WeakHashMap<>();

    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView(), Finder.ACTIVITY, target);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW, source);
    }

    public static void unbind(Object target) {
        Unbinder unbinder = BOUND.remove(target);
        if (unbinder != null) unbinder.unbind();
    }

    @SuppressWarnings("unchecked")
    private static Unbinder bind(final Object target, View view, Finder finder, Object source) {
        Unbinder unbinder = Unbinder.EMPTY;
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) break;
            Class<?> binding = find(cls, name + "_ViewBinding");
            if (binding != null) {
                try {
                    unbinder = (Unbinder) binding.getConstructor(cls, View.class).newInstance(target, view);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    throw new RuntimeException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                break;
            }
            Class<?> binderClass = find(cls, name + "$$ViewBinder");
            if (binderClass != null) {
                final ViewBinder<Object> binder;
                try {
                    binder = (ViewBinder<Object>) binderClass.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                binder.bind(finder, target, source);
                unbinder = () -> binder.unbind(target);
                break;
            }
        }
        BOUND.put(target, unbinder);
        return unbinder;
    }

    private static Class<?> find(Class<?> cls, String name) {
        try {
            return Class.forName(name, true, cls.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    public enum Finder {
        VIEW, ACTIVITY;

        @SuppressWarnings("unchecked")
        public <T> T findRequiredView(Object source, int id, String who) {
            View view = this == VIEW ? (View) source : ((Activity) source).getWindow().getDecorView();
            return (T) Utils.findRequiredView(view, id, who);
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            // No type check, unlike ButterKnife, which throws IllegalStateException naming the
            // field; here a wrong type surfaces later as ClassCastException.
            return (T) view;
        }
    }
}
