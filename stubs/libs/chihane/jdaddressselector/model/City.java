// Stand-in for JDAddressSelector (chihane.jdaddressselector): one city offered by the provider.
package chihane.jdaddressselector.model;

public class City {
    public int id;
    public String name;
}
