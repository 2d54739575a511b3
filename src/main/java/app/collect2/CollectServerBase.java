package app.collect2;

public abstract class CollectServerBase {
}
