/*
 * Tests of the bridge's expression tree and of ErrorReporter. Each expression is built over lit
 * leaves and run through eval with a new BridgeFunctionContext and a null call. The tests cover
 * arithmetic type promotion, logic, comparisons, constants, blocks with break, and index and
 * property access. The last test checks that a logged throwable reaches a LogListener as one error
 * report.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.ironsource.adqualitysdk.sdk.i.ErrorReporter;
import com.ironsource.adqualitysdk.sdk.i.LogListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class InterpreterTest {

    // A leaf standing for the parser's literals, which are not in the project
    private static Expression lit(final Object value) {
        // Only resolve is overridden, and eval reaches it through evaluate, so the leaf gives back
        // its value whatever the context.
        return new Expression(null) {
            @Override
            public EvalResult resolve(BridgeFunctionContext context, BridgeCall call) {
                return new EvalResult(value);
            }
        };
    }

    private static Object eval(Expression expression) {
        // getValue unwraps the EvalResult so the assertions compare plain values.
        return expression.evaluate(new BridgeFunctionContext(null), null).getValue();
    }

    @Test
    public void arithmeticPromotesIntsToLongsToDoublesAndAddJoinsStrings() {
        // assertEquals compares boxed objects, and Integer.equals(Long) is false, so each of these
        // checks checks the result's type as well as its value.
        assertEquals(5, eval(new AddExpression(lit(2), lit(3), null)));
        assertEquals(5L, eval(new AddExpression(lit(2L), lit(3), null)));
        // A double beats a long: 1.5 + 2L gives the double 3.5.
        assertEquals(3.5, eval(new AddExpression(lit(1.5), lit(2L), null)));
        // A string on either side joins as text: "a" + 1 gives "a1" and 1 + "a" gives "1a".
        assertEquals("a1", eval(new AddExpression(lit("a"), lit(1), null)));
        assertEquals("1a", eval(new AddExpression(lit(1), lit("a"), null)));
        assertEquals(5, eval(new SubtractOperation(lit(7), lit(2), null)));
        assertEquals(5L, eval(new SubtractOperation(lit(7), lit(2L), null)));
        assertEquals(6.5, eval(new SubtractOperation(lit(7), lit(0.5), null)));
        assertEquals(12, eval(new MultiplyExpression(lit(3), lit(4), null)));
        assertEquals(12L, eval(new MultiplyExpression(lit(3L), lit(4), null)));
        assertEquals(3.0, eval(new MultiplyExpression(lit(1.5), lit(2), null)));
        // Integer division truncates, so 7 / 2 gives 3; with 2.0 the same division gives 3.5.
        assertEquals(3, eval(new DivideOperation(lit(7), lit(2), null)));
        assertEquals(3L, eval(new DivideOperation(lit(7L), lit(2), null)));
        assertEquals(3.5, eval(new DivideOperation(lit(7), lit(2.0), null)));
        assertEquals(1, eval(new ModuloOperation(lit(7), lit(3), null)));
        assertEquals(1L, eval(new ModuloOperation(lit(7), lit(3L), null)));
        // The remainder also works on doubles: 7.5 % 2 gives 1.5.
        assertEquals(1.5, eval(new ModuloOperation(lit(7.5), lit(2), null)));
    }

    @Test
    public void logicAndComparisonsOnNumbersStringsAndNull() {
        assertEquals(false, eval(new AndExpression(lit(true), lit(false), null)));
        // And always yields a Boolean: "s" and 1 are both truthy and give true, while Or below
        // gives back an operand itself.
        assertEquals(true, eval(new AndExpression(lit("s"), lit(1), null)));
        // null counts as false, in And here and in Not below.
        assertEquals(false, eval(new AndExpression(lit(null), lit(true), null)));
        assertEquals("x", eval(new OrExpression(lit(false), lit("x"), null)));
        assertEquals(5, eval(new OrExpression(lit(null), lit(5), null)));
        // Or gives its first truthy operand, "a" here.
        assertEquals("a", eval(new OrExpression(lit("a"), lit(5), null)));
        assertEquals(false, eval(new NotExpression(lit(true), null)));
        assertEquals(true, eval(new NotExpression(lit(null), null)));
        // == and !=: numbers by value across types, strings by text, anything else by identity
        assertEquals(true, eval(new EqualsExpression(lit(1), lit(1.0), null)));
        assertEquals(false, eval(new EqualsExpression(lit(2L), lit(3), null)));
        // new String makes a separate object, so true here proves strings compare by text and not
        // by identity.
        assertEquals(true, eval(new EqualsExpression(lit("ab"), lit(new String("ab")), null)));
        assertEquals(true, eval(new EqualsExpression(lit(null), lit(null), null)));
        // null is equal only to null.
        assertEquals(false, eval(new EqualsExpression(lit(null), lit(1), null)));
        assertEquals(true, eval(new NotEqualsExpression(lit(1), lit(2L), null)));
        assertEquals(false, eval(new NotEqualsExpression(lit("ab"), lit(new String("ab")), null)));
        assertEquals(true, eval(new NotEqualsExpression(lit(null), lit("a"), null)));
        // <, <=, >, >=
        assertEquals(true, eval(new LessThanExpression(lit(1), lit(2.5), null)));
        // Strings are ordered by text, so "b" < "a" is false.
        assertEquals(false, eval(new LessThanExpression(lit("b"), lit("a"), null)));
        // The comparisons mix types too: 2L <= 2 is true.
        assertEquals(true, eval(new LessOrEqualExpression(lit(2L), lit(2), null)));
        assertEquals(false, eval(new LessOrEqualExpression(lit(3), lit(2), null)));
        assertEquals(true, eval(new GreaterThanExpression(lit(3), lit(2L), null)));
        assertEquals(false, eval(new GreaterThanExpression(lit("a"), lit("b"), null)));
        assertEquals(true, eval(new GreaterOrEqualExpression(lit(2.0), lit(2), null)));
        assertEquals(false, eval(new GreaterOrEqualExpression(lit(1), lit(2), null)));
    }

    @Test
    public void constantsNullGroupsCompositesAndAccessNodes() throws Exception {
        // NullLiteral is a single shared instance that evaluates to null.
        assertNull(eval(NullLiteral.getInstance()));
        // A break needs no context or call; its result carries the break flag and a null value.
        EvalResult stop = new BreakStatement().evaluate(null, null);
        assertTrue(stop.isBreak());
        assertNull(stop.getValue());
        assertEquals(4, eval(new GroupExpression(lit(4), null)));
        // A block stops at a break and does not run what follows it
        Statement unreachable = new Statement() {
            @Override
            public EvalResult evaluate(BridgeFunctionContext context, BridgeCall call) {
                throw new AssertionError("ran after a break");
            }
        };
        // The empty inner block ends without a break, so the outer block goes on to the
        // BreakStatement, which stops it before the throwing statement.
        List<Statement> block = Arrays.asList(new BlockStatement(new ArrayList<Statement>()), new BreakStatement(), unreachable);
        assertTrue(new BlockStatement(block).evaluate(new BridgeFunctionContext(null), null).isBreak());
        assertFalse(new BlockStatement(new ArrayList<Statement>()).evaluate(null, null).isBreak());

        JSONObject object = new JSONObject().put("k", 7);
        // IndexAccess reads a JSONObject by key, a JSONArray by int index, a Map by key, and a
        // List or Java array by index; the List case takes a Long index, 1L.
        assertEquals(7, eval(new IndexAccess(lit(object), lit("k"), null)));
        assertEquals("b", eval(new IndexAccess(lit(new JSONArray().put("a").put("b")), lit(1), null)));
        assertEquals("v", eval(new IndexAccess(lit(Collections.singletonMap("k", "v")), lit("k"), null)));
        assertEquals("b", eval(new IndexAccess(lit(Arrays.asList("a", "b")), lit(1L), null)));
        assertEquals("b", eval(new IndexAccess(lit(new String[]{"a", "b"}), lit(1), null)));
        // PropertyAccess reads Point's public field x, giving 3; an unknown name such as z gives
        // null instead of throwing.
        assertEquals(3, eval(new PropertyAccess(lit(new Point(3, 4)), "x", null)));
        assertNull(eval(new PropertyAccess(lit(new Point(3, 4)), "z", null)));
        // An ObjectLiteral with no entries evaluates to an empty JSONObject.
        assertEquals(0, ((JSONObject) eval(new ObjectLiteral(Collections.<String, Expression>emptyMap(), null))).length());
    }

    private final List<String> reports = new ArrayList<>();
    // A field, so the reporter's weak reference keeps it for the whole test
    private final LogListener listener = new LogListener() {
        @Override
        public void onError(String tag, String message, String details, String stackTrace, JSONObject extra, boolean flagged) {
            // The check that the stack trace contains "boom" shows the throwable's message made it
            // into the reported trace.
            reports.add(tag + "|" + message + "|" + details + "|" + stackTrace.contains("boom"));
        }

        @Override
        public void onLog(String tag, String message, String details, String value) {
            reports.add(tag);
        }
    };

    @Test
    public void errorReporterHandsAReportToTheLogListener() {
        ErrorReporter.setLogListener(listener);
        // Exactly one report is expected, so this call reaches onError once and onLog not at all.
        ErrorReporter.logWithThrowable("tag", "message", "details", new IllegalStateException("boom"));
        assertEquals(Collections.singletonList("tag|message|details|true"), reports);
    }
}
