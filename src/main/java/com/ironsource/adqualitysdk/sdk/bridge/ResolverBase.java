package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A binary operator that resolves its operands itself (string or number addition, && and ||).
 */
public abstract class ResolverBase extends BinaryExpression {
    /**
     * Both operands and the token pass unchanged to BinaryExpression.
     */
    ResolverBase(Expression left, Expression right, TrackingToken token) {
        super(left, right, token);
    }

    public abstract String getSymbol();
}
