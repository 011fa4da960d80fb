/*
 * Plain public-field holder for one exchange rate: type, numeric value, name and unit.
 */
package video.social.comunidad.kalo.retrofit.schema;

public class ExchangeRate {
    public String type;
    public double value;
    public String name;
    public String unit;
}
