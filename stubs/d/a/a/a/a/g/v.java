// Stand-in for the Fabric settings data: plain fields, never loaded from anywhere.
package d.a.a.a.a.g;

public class v {

    public q b;
    public n d;
}
