/*
 * Immutable value for one budget share. Amount and total are whole numbers; Adapter_yusuan uses
 * total as the bar's maximum and amount as its progress.
 */
package com.example.module_lzq_hunlitwo.bean;

/** One share of the budget: its name, its amount and the whole budget it is part of. */
public class Yusuan_bean {
    private final String name;
    private final int amount;
    private final int total;

    public Yusuan_bean(String name, int amount, int total) {
        this.name = name;
        this.amount = amount;
        this.total = total;
    }

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }

    public int getTotal() {
        return total;
    }
}
