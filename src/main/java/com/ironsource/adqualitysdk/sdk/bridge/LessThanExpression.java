package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class LessThanExpression extends RelationalOperatorBase {
    private static int flowState = 1;
    private static int flowCounter;
    private static char gridSize = '\u0001';
    private static char[] table = {'<'};

    public LessThanExpression(Expression left, Expression right, TrackingToken token) {
        super(left, right, token);
    }

    @Override
    public final String getSymbol() {
        flowCounter = (flowState + 117) % 128;
        String name = decode(1 - (android.os.Process.myPid() >> 22), (byte) (117 - KeyEvent.keyCodeFromString("")), "\u00b1")
                .intern();
        flowState = (flowCounter + 51) % 128;
        return name;
    }

    @Override
    final boolean accepts(int value) {
        if (value < 0) {
            flowState = (flowCounter + 63) % 128;
            return true;
        }
        int step = flowCounter + 121;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return false;
    }

    // decodes the string pair by pair against the lookup grid
    private static String decode(int length, byte shift, String data) {
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        String decoded;
        synchronized (ArrayDecoder.lock) {
            char[] grid = table;
            char size = gridSize;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (dataChars[length] - shift);
            }
            if (length > 1) {
                ArrayDecoder.index = 0;
                while (true) {
                    int index = ArrayDecoder.index;
                    if (index >= length) {
                        break;
                    }
                    ArrayDecoder.first = dataChars[index];
                    ArrayDecoder.second = dataChars[ArrayDecoder.index + 1];
                    if (ArrayDecoder.first == ArrayDecoder.second) {
                        result[ArrayDecoder.index] = (char) (ArrayDecoder.first - shift);
                        result[ArrayDecoder.index + 1] = (char) (ArrayDecoder.second - shift);
                    } else {
                        ArrayDecoder.firstRow = ArrayDecoder.first / size;
                        ArrayDecoder.firstColumn = ArrayDecoder.first % size;
                        ArrayDecoder.secondRow = ArrayDecoder.second / size;
                        ArrayDecoder.secondColumn = ArrayDecoder.second % size;
                        if (ArrayDecoder.firstColumn == ArrayDecoder.secondColumn) {
                            ArrayDecoder.firstRow = (ArrayDecoder.firstRow + size - 1) % size;
                            ArrayDecoder.secondRow = (ArrayDecoder.secondRow + size - 1) % size;
                            int firstCell = ArrayDecoder.firstRow * size + ArrayDecoder.firstColumn;
                            int secondCell = ArrayDecoder.secondRow * size + ArrayDecoder.secondColumn;
                            int position = ArrayDecoder.index;
                            result[position] = grid[firstCell];
                            result[position + 1] = grid[secondCell];
                        } else if (ArrayDecoder.firstRow == ArrayDecoder.secondRow) {
                            ArrayDecoder.firstColumn = (ArrayDecoder.firstColumn + size - 1) % size;
                            ArrayDecoder.secondColumn = (ArrayDecoder.secondColumn + size - 1) % size;
                            int firstCell = ArrayDecoder.firstRow * size + ArrayDecoder.firstColumn;
                            int secondCell = ArrayDecoder.secondRow * size + ArrayDecoder.secondColumn;
                            int position = ArrayDecoder.index;
                            result[position] = grid[firstCell];
                            result[position + 1] = grid[secondCell];
                        } else {
                            int firstCell = ArrayDecoder.firstRow * size + ArrayDecoder.secondColumn;
                            int secondCell = ArrayDecoder.secondRow * size + ArrayDecoder.firstColumn;
                            int position = ArrayDecoder.index;
                            result[position] = grid[firstCell];
                            result[position + 1] = grid[secondCell];
                        }
                    }
                    ArrayDecoder.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
