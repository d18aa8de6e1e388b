// Stand-in for JDAddressSelector (chihane.jdaddressselector): one street offered by the provider.
package chihane.jdaddressselector.model;

public class Street {
    public int id;
    public String name;
}
