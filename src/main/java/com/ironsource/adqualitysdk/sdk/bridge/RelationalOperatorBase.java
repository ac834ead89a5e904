package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A relational operator: two numbers are compared by value (as doubles if one is a double, else
 * as longs), two strings in their natural order; the subclass tells whether the comparison
 * result satisfies it.
 */
public abstract class RelationalOperatorBase extends BinaryExpression {
    RelationalOperatorBase(Expression left, Expression right, TrackingToken token) {
        super(left, right, token);
    }

    public abstract String getSymbol();

    abstract boolean accepts(int result);

    static int compare(Number left, Number right) {
        // A Float without a Double goes through longValue, which drops the fraction, so 1.5f and 1
        // compare as equal.
        if (left instanceof Double || right instanceof Double) {
            return Double.compare(left.doubleValue(), right.doubleValue());
        }
        return Long.compare(left.longValue(), right.longValue());
    }

    @Override
    public final EvalResult resolve(BridgeFunctionContext context, BridgeCall call) {
        Object left = getLeft().evaluate(context, call).getValue();
        Object right = getRight().evaluate(context, call).getValue();
        // When the left side is a String, the right side must be a String too, or the cast throws.
        if (left instanceof String) {
            return new EvalResult(accepts(((String) left).compareTo((String) right)));
        }
        return new EvalResult(accepts(compare((Number) left, (Number) right)));
    }
}
