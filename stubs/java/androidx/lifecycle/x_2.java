// Stand-in for androidx.lifecycle.MutableLiveData (k setValue, l postValue, f observe, d getValue): the shrunk name androidx.lifecycle.x_2 that the decompiled code calls, delegating to the real library.
package androidx.lifecycle;

/**
 * MutableLiveData under its shrunk name, with the shrunk members the code calls. Objects made with
 * new x_2 are real MutableLiveData instances.
 */
public class x_2<T> extends MutableLiveData<T> {
    public x_2() {
        super();
    }

    public x_2(T value) {
        super(value);
    }

    /** setValue */
    public void k(T value) {
        setValue(value);
    }

    /** postValue */
    public void l(T value) {
        postValue(value);
    }

    /** observe */
    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** getValue */
    public T d() {
        return getValue();
    }
}
