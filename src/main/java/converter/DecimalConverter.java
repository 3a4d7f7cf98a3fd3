package converter;

import java.math.BigDecimal;

/**
 * Room type converter between BigDecimal and its plain text form, so the scale is kept; null stays
 * null both ways.
 */
public final class DecimalConverter {
    public String fromDecimal(BigDecimal value) {
        // toPlainString never uses exponent form, so 1E+3 is stored as "1000" and 1.50 keeps its
        // trailing zero.
        return value == null ? null : value.toPlainString();
    }

    public BigDecimal toDecimal(String value) {
        return value == null ? null : new BigDecimal(value);
    }
}
