package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A binary operator on two numbers: both operands are read as numbers and the subclass computes
 * the result.
 */
public abstract class NumericOperatorBase extends BinaryExpression {
    NumericOperatorBase(Expression left, Expression right, TrackingToken token) {
        super(left, right, token);
    }

    public abstract String getSymbol();

    public abstract Number calculate(Number left, Number right);

    @Override
    public final EvalResult resolve(BridgeFunctionContext context, BridgeCall call) {
        // The left operand is evaluated and converted before the right one is evaluated, so its
        // effects happen first. Neither operand is ever skipped.
        Number left = getLeft().evaluate(context, call).asNumber();
        Number right = getRight().evaluate(context, call).asNumber();
        return new EvalResult(calculate(left, right));
    }
}
