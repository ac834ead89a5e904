package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An equality operator: numbers are compared by value (as doubles if one is a double, else as
 * longs), two strings by their text, anything else by identity; the subclass turns that into its
 * answer.
 */
public abstract class ComparisonOperatorBase extends BinaryExpression {
    ComparisonOperatorBase(Expression left, Expression right, TrackingToken token) {
        super(left, right, token);
    }

    public abstract String getSymbol();

    // result is the comparison of two numbers: negative, zero or positive
    abstract boolean accepts(int result);

    abstract boolean accepts(String left, String right);

    abstract boolean accepts(Object left, Object right);

    @Override
    public final EvalResult resolve(BridgeFunctionContext context, BridgeCall call) {
        Object left = getLeft().evaluate(context, call).getValue();
        Object right = getRight().evaluate(context, call).getValue();
        // Both operands are evaluated before either type is checked, left first.
        if (left instanceof Number && right instanceof Number) {
            // Any two boxed numbers go through the shared numeric comparison rather than equals,
            // so the result is an ordering sign.
            return new EvalResult(accepts(RelationalOperatorBase.compare((Number) left, (Number) right)));
        }
        if (left instanceof String && right instanceof String) {
            return new EvalResult(accepts((String) left, (String) right));
        }
        // Mixed pairs, such as a string with a number, and any null operand, go to the object
        // overload.
        return new EvalResult(accepts(left, right));
    }
}
