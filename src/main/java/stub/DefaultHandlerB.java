package stub;

/*桩实现*/
public class DefaultHandlerB implements BaseHandler {
}
