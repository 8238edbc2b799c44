// Stand-in for the Fabric kit base class: it declares the kit members and does no work itself.
package d.a.a.a;

public abstract class m<T> {

    protected abstract T d();

    public abstract String s();

    public abstract String u();
}
